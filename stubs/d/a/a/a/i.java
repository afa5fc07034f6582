package d.a.a.a;

import java.util.List;

/** Stand-in for the billing library's product details listener. */
public interface i {
    void a(g result, List<h> details);
}
