/*
 * Handles drops of a dragged character view between lists backed by Word2Adapter. The id of the
 * view under the drop decides the target list. A drop on a list or its enclosing block appends the
 * item, and a drop on another item inserts it at that item's position. The dragged view travels as
 * the drag's local state, and its tag holds its position in the source adapter. Moves are made by
 * editing the adapters' lists and refreshing them.
 */
package easy.language.app.util.dragItem;

import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;

import easy.language.app.R;
import easy.language.app.model.notused.Character;
import easy.language.app.view.adapter.Word2Adapter;

import java.util.List;

public class DragListener implements View.OnDragListener {
    /**
     * Becomes true at the first drop and is not reset in this class, so from then on the
     * visibility restore below is skipped for every event.
     */
    private boolean isDropped = false;
    private Listener listener;

    public DragListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        int action = event.getAction();

        if (action == DragEvent.ACTION_DROP) {
            try {
                isDropped = true;
                // The local state is the view that started the drag; when it is null,
                // addDragItemToList does nothing.
                View source = (View) event.getLocalState();

                View destination = v;
                int destination_position = -1;
                // Each list shares a case with its enclosing block, so a drop anywhere in the
                // block appends to that list; -1 means append.
                switch (destination.getId()) {
                    case R.id.rcv_pending:
                    case R.id.cl_block_4:
                        destination_position = -1;
                        // The target list is found from the root view, so each of these ids must
                        // exist in the current layout.
                        RecyclerView recyclerView = destination.getRootView().findViewById(R.id.rcv_pending);
                        addDragItemToList(source, recyclerView, destination_position);
                        break;
                    case R.id.rcv_choose:
                    case R.id.cl_block_2:
                        destination_position = -1;
                        recyclerView = destination.getRootView().findViewById(R.id.rcv_choose);
                        addDragItemToList(source, recyclerView, destination_position);
                        break;

                    case R.id.rcv_consonant_1:
                    case R.id.cl_block_6:
                        destination_position = -1;
                        recyclerView = destination.getRootView().findViewById(R.id.rcv_consonant_1);
                        addDragItemToList(source, recyclerView, destination_position);
                        break;
                    case R.id.rcv_choose_consonant:
                    case R.id.cl_block_7:
                        destination_position = -1;
                        recyclerView = destination.getRootView().findViewById(R.id.rcv_choose_consonant);
                        addDragItemToList(source, recyclerView, destination_position);
                        break;

                    case R.id.rcv_consonant_2:
                    case R.id.cl_block_9:
                        destination_position = -1;
                        recyclerView = destination.getRootView().findViewById(R.id.rcv_consonant_2);
                        addDragItemToList(source, recyclerView, destination_position);
                        break;
                    case R.id.frame_layout_item:
                        // A drop on an item inserts before it: the item's parent is its
                        // RecyclerView and its tag is its position.
                        RecyclerView recyclerView1 = (RecyclerView) destination.getParent();
                        destination_position = (int) destination.getTag();
                        addDragItemToList(source, recyclerView1, destination_position);
                        break;
                    default:
                        break;

                }
            } catch (Exception e) {
                // A failed cast or a bad index is logged and ends handling of this drop.
                e.printStackTrace();
            }
        }

        // Every drag event reaches this check, not only drops; until a drop happens, the dragged
        // view is made visible again.
        if (!(isDropped) && (event.getLocalState()) != null) {
            ((View) (event.getLocalState())).setVisibility(View.VISIBLE);
        }
        // Returning true keeps this view receiving the rest of the drag's events.
        return true;

    }

    /**
     * Moves the character at the source view's tagged position from its adapter to the destination
     * adapter, at destination_position, or at the end when that is negative.
     */
    private void addDragItemToList(View source, RecyclerView destination, int destination_position) {

        if (source != null) {
            RecyclerView srcRcv = (RecyclerView) source.getParent();
            Word2Adapter srcAdapter = (Word2Adapter) srcRcv.getAdapter();
            int source_position = (int) source.getTag();
            // The item is read before removal. Within one list the removal shifts later positions:
            // moving position 2 onto the item tagged 5 inserts at index 5 of the shortened list,
            // one place after that item.
            Character ch = srcAdapter.getList().get(source_position);

            //remove current from source
            List<Character> srcList = srcAdapter.getList();
            srcList.remove(source_position);
            // The edited list is handed back through updateList before a full redraw of each list.
            srcAdapter.updateList(srcList);
            srcAdapter.notifyDataSetChanged();

            //add dragged item to current list
            Word2Adapter destinationAdapter = (Word2Adapter) destination.getAdapter();
            List<Character> current_list = destinationAdapter.getList();
            if (destination_position >= 0)
                current_list.add(destination_position, ch);
            else
                current_list.add(ch);
            destinationAdapter.updateList(current_list);
            destinationAdapter.notifyDataSetChanged();
        }
    }

}
