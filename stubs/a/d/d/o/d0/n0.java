// Stand-in for the cloud database client: the kind of user data being parsed.
package a.d.d.o.d0;

public enum n0 {
    MergeSet,
    Set
}
