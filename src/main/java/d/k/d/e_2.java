package d.k.d;

/**
 * A screen's ad callback: the host calls z() once an ad step is over.
 */
public interface e_2 {
    void i();

    void z();

    void r();
}
