package app.data.generated;

import java.util.List;

public final class RepoInsertAllState extends i4.c_2 {
    public MovieDao owner;
    public List items;
    public Object result;
    public int label;
    @Override public final Object p(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return a.a_2.E(null, null, this);
 }
    public RepoInsertAllState(g4.d_2 continuation) { super(continuation); }
}
