// Stand-in for the B4A runtime's class-module base: the instance's BA.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getActivityBA() { return ba.getActivityBA(); }
    }
}
