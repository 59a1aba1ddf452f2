package app.data.generated;

public final class RepoSuspendState extends i4.c_2 {
    public MovieDao owner;
    public Object result;
    public int label;
    @Override public final Object p(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return a.a_2.c(null, this);
 }
    public RepoSuspendState(g4.d_2 continuation) { super(continuation); }
}
