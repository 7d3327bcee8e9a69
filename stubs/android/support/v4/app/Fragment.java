/*
 * Stand-in for the support library's Fragment, which this app doesn't use (it uses androidx).
 * ARouter's annotation processor looks this type up by name while it writes the route tables
 * (an Android build's jetifier would have renamed it); only its presence is needed.
 */
package android.support.v4.app;

public class Fragment {
}
