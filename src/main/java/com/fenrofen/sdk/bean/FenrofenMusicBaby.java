package com.fenrofen.sdk.bean;

/**
 * A track of the baby monitor's music list (its soothing music); it carries FenrofenMusic's
 * fields: id, name, format, URL, download percent, playing and the soothing-music tag.
 */
public class FenrofenMusicBaby extends FenrofenMusic {
}
