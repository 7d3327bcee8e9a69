package app.zaldavo;

import java.util.List;

import o0OO000.OooO00o_2;

/**
 * Type token carrying List<String> as its generic type argument.
 */
class StringListTypeToken extends OooO00o_2<List<String>> {
	public StringListTypeToken(){}
}
