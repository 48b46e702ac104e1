// Stands in for the Play Games remote call that gets the achievements intent.
package c4;

public class k_2 {

    public static final k_2 s = new k_2();
}
