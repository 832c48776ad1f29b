package app.diff;

import java.util.Arrays;
import java.util.List;

import app.recent.DiffCallback;

/**
 * The outcome of a diff (DiffUtil's DiffResult before recyclerview 1.2): from the snakes found,
 * each old and new position gets a status. The low 5 bits hold the flag (1 not changed, 2
 * changed, 4 moved and changed, 8 moved and not changed, 16 ignored: the other end of a move),
 * the bits above hold the partner's position in the other list. MultiHandler.k dispatches the
 * updates from these statuses.
 */
public final class DiffResult {

    private static final int FLAG_NOT_CHANGED = 1;
    private static final int FLAG_CHANGED = 2;
    private static final int FLAG_MOVED_CHANGED = 4;
    private static final int FLAG_MOVED_NOT_CHANGED = 8;
    private static final int FLAG_IGNORE = 16;
    private static final int FLAG_OFFSET = 5;

    public final List snakes;

    public final int[] oldItemStatuses;

    public final int[] newItemStatuses;

    public final DiffCallback callback;

    public final int oldListSize;

    public final int newListSize;

    public final boolean detectMoves;

    /**
     * The status arrays must be at least as long as the lists. They are wiped here because a
     * status of 0 means "not matched yet", which findAddition and findRemoval test.
     */
    public DiffResult(DiffCallback callback, List snakes, int[] oldItemStatuses, int[] newItemStatuses) {
        this.snakes = snakes;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        this.callback = callback;
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();
        // Moves are always detected; the flag only guards the gap searches.
        this.detectMoves = true;
        // The root snake must be in place before the walk, which stops at each snake's start.
        addRootSnake();
        findMatchingItems();
    }

    /**
     * Finds, removes and returns the postponed update of the given position and direction; the
     * entries after it shift by one, since the two ends of the move swapped places.
     */
    public static PostponedUpdate getPostponedUpdate(int pos, List updates, boolean removal) {
        for (int i = updates.size() - 1; i >= 0; i--) {
            PostponedUpdate update = (PostponedUpdate) updates.get(i);
            if (update.posInOwnerList == pos && update.removal == removal) {
                updates.remove(i);
                for (int j = i; j < updates.size(); j++) {
                    ((PostponedUpdate) updates.get(j)).currentPos += removal ? 1 : -1;
                }
                return update;
            }
        }
        return null;
    }

    // The walk below always ends at (0, 0), so a snake starting there is put first.
    private void addRootSnake() {
        Snake first = snakes.isEmpty() ? null : (Snake) snakes.get(0);
        // An empty list of snakes also gets the root.
        if (first == null || first.startX != 0 || first.startY != 0) {
            Snake root = new Snake();
            root.startX = 0;
            root.startY = 0;
            root.removal = false;
            root.size = 0;
            root.reverse = false;
            snakes.add(0, root);
        }
    }

    private void findMatchingItems() {
        int posOld = oldListSize;
        int posNew = newListSize;
        // From the bottom-right corner back to (0, 0).
        for (int i = snakes.size() - 1; i >= 0; i--) {
            Snake snake = (Snake) snakes.get(i);
            int endX = snake.startX + snake.size;
            int endY = snake.startY + snake.size;
            if (detectMoves) {
                // Positions here are counts, so old item posOld - 1 lies between this snake's end
                // and the later snake's start.
                while (posOld > endX) {
                    // A removal: look for the same item added before.
                    findAddition(posOld, posNew, i);
                    posOld--;
                }
                while (posNew > endY) {
                    // An addition: look for the same item removed before.
                    findRemoval(posOld, posNew, i);
                    posNew--;
                }
            }
            for (int j = 0; j < snake.size; j++) {
                int oldItemPos = snake.startX + j;
                int newItemPos = snake.startY + j;
                // Example: old 2 matched with new 3, same contents, gives old status (3 << 5) | 1
                // = 97 and new status (2 << 5) | 1 = 65.
                int changeFlag = callback.areContentsTheSame(oldItemPos, newItemPos) ? FLAG_NOT_CHANGED : FLAG_CHANGED;
                oldItemStatuses[oldItemPos] = (newItemPos << FLAG_OFFSET) | changeFlag;
                newItemStatuses[newItemPos] = (oldItemPos << FLAG_OFFSET) | changeFlag;
            }
            // The gaps of the next, earlier snake end where this one starts.
            posOld = snake.startX;
            posNew = snake.startY;
        }
    }

    private void findAddition(int x, int y, int snakeIndex) {
        // The item is already the far end of a move found earlier, so it is not searched again.
        if (oldItemStatuses[x - 1] != 0) {
            return;
        }
        findMatchingItem(x, y, snakeIndex, false);
    }

    private void findRemoval(int x, int y, int snakeIndex) {
        if (newItemStatuses[y - 1] != 0) {
            return;
        }
        findMatchingItem(x, y, snakeIndex, true);
    }

    /**
     * Searches the gaps before the current position, snake by snake backwards, for the same item
     * in the other list. The first hit wins; the result tells whether one was found.
     */
    private boolean findMatchingItem(int x, int y, int snakeIndex, boolean removal) {
        int myItemPos;
        int curX;
        int curY;
        // With removal, new item y - 1 is looked for among old items; otherwise old item x - 1 is
        // looked for among new items.
        if (removal) {
            myItemPos = y - 1;
            curX = x;
            curY = y - 1;
        } else {
            myItemPos = x - 1;
            curX = x - 1;
            curY = y;
        }
        for (int i = snakeIndex; i >= 0; i--) {
            Snake snake = (Snake) snakes.get(i);
            int endX = snake.startX + snake.size;
            int endY = snake.startY + snake.size;
            if (removal) {
                // Only the gap between this snake's end and the last start is scanned; items
                // inside snakes are matched already.
                for (int pos = curX - 1; pos >= endX; pos--) {
                    if (callback.areItemsTheSame(pos, myItemPos)) {
                        int changeFlag = callback.areContentsTheSame(pos, myItemPos) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                        // The searched-for side is marked ignored and its partner carries the move
                        // flag, so the move is dispatched once.
                        newItemStatuses[myItemPos] = (pos << FLAG_OFFSET) | FLAG_IGNORE;
                        oldItemStatuses[pos] = (myItemPos << FLAG_OFFSET) | changeFlag;
                        return true;
                    }
                }
            } else {
                for (int pos = curY - 1; pos >= endY; pos--) {
                    if (callback.areItemsTheSame(myItemPos, pos)) {
                        int changeFlag = callback.areContentsTheSame(myItemPos, pos) ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED;
                        oldItemStatuses[x - 1] = (pos << FLAG_OFFSET) | FLAG_IGNORE;
                        newItemStatuses[pos] = ((x - 1) << FLAG_OFFSET) | changeFlag;
                        return true;
                    }
                }
            }
            curX = snake.startX;
            curY = snake.startY;
        }
        return false;
    }
}
