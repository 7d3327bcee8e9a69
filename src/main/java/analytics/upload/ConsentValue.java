package analytics.upload;

/**
 * Where a consent setting came from; code is the character the consent string writes for it (an
 * unset entry writes '0').
 */
public enum ConsentValue {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char code;

    ConsentValue(char code) {
        this.code = code;
    }
}
