package c.t.x.t.t;

/**
 * Empty interface with no members; b_2 implements it.
 */
public interface a {
}
