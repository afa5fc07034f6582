package d.b.b.a.a.x;

/** Stand-in for the ads SDK's initialization status. */
public class b_2 {
}
