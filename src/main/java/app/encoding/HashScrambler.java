/*
 * Mixes an int by multiplying by one constant, rotating left 15 bits, then multiplying by another,
 * wrapping on overflow.
 */
package app.encoding;

public abstract class HashScrambler {
    public static int scramble(int input) {
        int const1 = -862048943;
        int const2 = 461845907;
        int round1 = input * const1;
        int round2 = Integer.rotateLeft(round1, 15);
        return round2 * const2;
    }
}
