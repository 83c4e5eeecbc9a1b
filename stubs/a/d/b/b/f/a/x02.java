// Stand-in for an ads library internal type that TextUtils only passes along.
package a.d.b.b.f.a;

public class x02 {
}
