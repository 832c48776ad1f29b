package solver;

/**
 * A solver variable with its nine goal strengths (SolverVariable).
 */
public class Variable {

    /**
     * One slot per strength, all zero at first. The length of 9 must match the number of
     * strengths.
     */
    public float[] strengths = new float[9];
}
