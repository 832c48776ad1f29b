package app.diff;

/**
 * A moved item whose partner in the other list has not been dispatched yet (DiffUtil's
 * PostponedUpdate).
 */
public final class PostponedUpdate {

    public int posInOwnerList;

    public int currentPos;

    public boolean removal;

    public PostponedUpdate(int posInOwnerList, int currentPos, boolean removal) {
        this.posInOwnerList = posInOwnerList;
        this.currentPos = currentPos;
        this.removal = removal;
    }
}
