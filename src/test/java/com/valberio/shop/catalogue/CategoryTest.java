/*
 * Walks the category tab: the left column lists the server tree's second level and the right
 * column the children of the selected left row. Tapping a left row swaps the right column, and
 * tapping a right row opens CategoryDetailAct, whose sibling sub-tabs reload both the product list
 * and the toolbar title. tapRow clicks the parent of the matched text view, because the click is
 * handled on the row's item view rather than on the text.
 */
package com.valberio.shop.catalogue;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.module.category.ui.CategoryDetailAct;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.widget.CustomRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The category tab's tree and a category's products by sub-tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CategoryTest extends ShopTestSupport {

    /** Taps the list row (the item view holding the text). */
    static void tapRow(View list, String text) {
        ((View) withText(list, text).getParent()).performClick();
    }

    @Test
    public void categoryTabShowsTheTreeAndOpensACategorysProductsBySubTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The category views exist only once this tab has been selected, so the test waits for
        // category_left before it reads either column.
        main.findViewById(R.id.nviCategory).performClick();
        waitFor(() -> main.findViewById(R.id.category_left) != null);
        View left = main.findViewById(R.id.category_left);
        View right = main.findViewById(R.id.category_right);
        // Left: the second level of the server's tree; right: the children of the first row.
        waitFor(() -> withText(right, "5G phones") != null);
        assertEquals("Smartphones\nHeadphones\nKitchen\nCleaning\nChairs\n", visibleText(left));
        assertEquals("5G phones\nEveryday phones\n", visibleText(right));

        // Selecting Headphones replaces the whole right column with that row's children; no phone
        // sub-categories remain.
        tapRow(left, "Headphones");
        waitFor(() -> withText(right, "Over-ear") != null);
        assertEquals("Earbuds\nOver-ear\n", visibleText(right));

        tapRow(right, "Over-ear");
        CategoryDetailAct detail = startNext(CategoryDetailAct.class);
        View products = ((CustomRecyclerView) detail.findViewById(R.id.custom_recycler_view)).getRecyclerView();
        waitFor(() -> visibleText(products).contains("Corvid Studio Headphones"));
        assertEquals("Over-ear", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        // The detail screen lists the opened category's siblings as its sub-tabs and titles itself
        // with the tapped one.
        assertEquals("Earbuds\nOver-ear\n", visibleText(detail.findViewById(R.id.category_layout)));
        assertEquals("Corvid Studio Headphones\n¥899.00\n", visibleText(products));

        // The products view captured earlier is still the one read below, so the sub-tab reloads
        // the same list in place rather than opening a new screen.
        tapRow(detail.findViewById(R.id.category_layout), "Earbuds");
        waitFor(() -> visibleText(products).contains("Apex Buds Wireless Earphones"));
        assertEquals("Earbuds", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Apex Buds Wireless Earphones\n¥299.00\n", visibleText(products));
    }
}
