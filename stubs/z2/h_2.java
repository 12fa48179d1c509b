// Stand-in for a supplier.
package z2;

public interface h_2 {
  Object get();
}
