package com.fenrofen.base.peferences;

/**
 * The prompt (first-use guide) settings of the play and square screens. Its callers only create and
 * keep it; nothing is read from it yet.
 */
public class PromptSharedPreferences {
}
