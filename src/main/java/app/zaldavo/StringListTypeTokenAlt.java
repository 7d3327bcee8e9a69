package app.zaldavo;

import java.util.List;

import o0OO000.OooO00o_2;

/**
 * Same List<String> token as StringListTypeToken.
 */
class StringListTypeTokenAlt extends OooO00o_2<List<String>> {
	public StringListTypeTokenAlt(){}
}
