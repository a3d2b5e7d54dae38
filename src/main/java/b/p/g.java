package b.p;

public class g extends e {
    public g(int first, int last) {
        super(first, last, 1);
    }
}
