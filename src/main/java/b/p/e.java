package b.p;

import kotlin.ranges.IntProgression;

public class e extends IntProgression {
    public e(int first, int last, int step) {
        super(first, last, step);
    }
}
