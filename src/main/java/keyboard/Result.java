/*
 * Each constructor sets either the exception or the value, leaving the other null.
 */
package keyboard;

public final class Result {
    public Exception exception;
    public Object value;

    public Result(Exception e){
        this.exception = e;
    }
    public Result(Object value){
        this.value = value;
    }
}
