/*
 * Produces random identifiers from one Mersenne Twister held by a lazily created singleton. Every
 * draw from the generator is synchronized on the class, since all callers share that one instance.
 */
package lormeria.util;

import cern.jet.random.engine.MersenneTwister;
import cern.jet.random.engine.RandomSeedGenerator;

import java.math.BigInteger;

public class RandomIdGenerator {
    private static final String FILLER = "012345678989754397539";

    private static volatile RandomIdGenerator _Instance = null;
    private MersenneTwister _rndGen = null;

    /**
     * The seed generator starts from two ints cut from the current time in milliseconds.
     */
    private RandomIdGenerator() {
        long t = System.currentTimeMillis();
        RandomSeedGenerator rsg = new RandomSeedGenerator((int)t, (int)(t >>> 16));
        _rndGen = new MersenneTwister(rsg.nextSeed());
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance.
     */
    public static RandomIdGenerator GetInstance() {
    	if(_Instance==null){
    		synchronized(RandomIdGenerator.class){
    			if(_Instance==null){
    				_Instance = new RandomIdGenerator();
    			}
    		}
    	}
        return _Instance;
    }

    /**
     * Builds a decimal digit string from one nonnegative random long, or from two when length
     * exceeds 11. It keeps the first length minus code-length digits, pads from FILLER if the
     * string is short, then appends code; for example, length 8 with code "AB" gives six digits
     * plus "AB".
     */
    public String getIdentifier(int length, String code) {
        int codeLen = code.length();

        long rn = 0;
        synchronized(RandomIdGenerator.class){
            rn = Math.abs(_rndGen.nextLong());
        }
        BigInteger big = new BigInteger(Long.toString(rn));
        String bigString = big.toString();
        if (length > 11) {
            long rn2 = 0;
            synchronized(RandomIdGenerator.class){
                rn2 = Math.abs(_rndGen.nextLong());
            }
            BigInteger big2 = new BigInteger(Long.toString(rn2));
            bigString += big2.toString();
        }
        String result = null;
        if (bigString.length() >= length-codeLen) {
            result = bigString.substring(0, length-codeLen) + code;
        } else {
            result = bigString
                    + FILLER.substring(0, (length - bigString.length()
                            - codeLen))
                            + code;
        }
        return result;
    }

    public String getIdentifier(int length) {
        return this.getIdentifier(length,"");
    }

    // Restituisce un ID long
    public long getLongIdentifier() {
        long rn;
        synchronized (RandomIdGenerator.class) {
            rn = Math.abs(_rndGen.nextLong());
        }
        return rn;
    }

    public int getIntIdentifier() {
        int rn;
        synchronized (RandomIdGenerator.class) {
            rn = Math.abs(_rndGen.nextInt());
        }
        return rn;
    }
}
