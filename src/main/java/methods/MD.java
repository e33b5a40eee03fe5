/*
 * Math helpers: half-up rounding to a set number of decimals, and uniform random ints, doubles and
 * signs.
 */
package methods;

import java.util.Random;

public class MD
{
    public static double round(double x, int decimals)
    {
        return Math.floor(x * Math.pow(10,decimals) + 0.5) / Math.pow(10,decimals);
    }

    public static int random(int a, int b)
    {
        // Both ends are inclusive: random(1, 6) calls nextInt(6), giving 0 to 5, then adds 1.
        return new Random().nextInt(b + 1 - a) + a;
    }

    public static double random(double a, double b)
    {
        return new Random().nextDouble() * (b - a) + a;
    }

    public static int randomSign()
    {
        return (random(0,1) == 0) ? -1 : 1;
    }
}
