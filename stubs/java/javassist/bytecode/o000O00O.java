// Stands in for javassist's SyntheticAttribute (renamed): marks a method as synthetic.
package javassist.bytecode;

public class o000O00O {

    public o000O00O(ConstPool constPool) {
    }
}
