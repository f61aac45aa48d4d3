/*
 * Rounds the exponent 0.3333333432674408 to 0.33 with HALF_EVEN via BigDecimal, prints it beside
 * the raw double, then raises 0.0225905856 to 0.33.
 */
package lormeria.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Test {

    public static void main(String[] args) {

        double esponente = 0.3333333432674408d;

        BigDecimal bd = new BigDecimal(esponente);
        bd=bd.setScale(2,RoundingMode.HALF_EVEN);
        System.out.println("esponente "+bd.toString());
       System.out.println("esponente "+esponente);
       System.out.println(Math.pow(0.0225905856, bd.doubleValue()));

    }

}
