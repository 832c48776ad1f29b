// Stand-in for the consent SDK's one-method listener (e.g. ConsentInfoUpdateSuccessListener).
package c4;

public interface c_2 {
    void a();
}
