// Stand-in for GuideView's Guide under its own name: the guide of OooO_2 (mask, components, show
// and dismiss), which the builder makes.
package com.binioter.guideview;

public class Guide extends OooO_2 {
}
