/*
 * Runs the search screen against the test server. The covered paths are a query submitted with the
 * keyboard's search action, price and sales sorting, the filter dialog's category, brand and price
 * bounds, the empty state, and search history carried across separate SearchAct instances. search,
 * list and history are shared by every test: list reads the result container and history the
 * history panel. Each sort or filter step waits for the expected list text rather than a fixed
 * delay, because results arrive asynchronously.
 */
package com.valberio.shop.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.module.category.ui.CategoryFragment;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.search.ui.SearchAct;
import com.valberio.shop.support.ShopTestSupport;
import com.valberio.shop.widget.SearchEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Search with sort and filter, and the local search history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SearchTest extends ShopTestSupport {

    /**
     * Sets the text on the inner EditText and fires IME_ACTION_SEARCH on it, the same path the
     * keyboard's search key takes, so no button click is involved.
     */
    static void search(SearchAct screen, String word) {
        EditText input = ((SearchEditTextView) screen.findViewById(R.id.searchInput)).getInputView();
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static String list(SearchAct screen) {
        return visibleText(screen.findViewById(R.id.crvData));
    }

    static String history(SearchAct screen) {
        return visibleText(screen.findViewById(R.id.viewHist));
    }

    @Test
    public void homeSearchBoxFindsSortsAndFiltersOnTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits for a home content view before tapping the search box, so the home page
        // has finished loading.
        waitFor(() -> main.findViewById(R.id.limit_item_now_name) != null);
        main.findViewById(R.id.home_search_layout).performClick();
        SearchAct screen = startNext(SearchAct.class);
        search(screen, "phone");
        waitFor(() -> list(screen).contains("Corvid Studio Headphones"));
        // The list pages on while the server says more items remain; a tab tapped meanwhile
        // can be overwritten by a late page, so the tests wait for the paging to end.
        waitForQuietServer();
        // The history panel is hidden once results are shown.
        assertEquals(View.GONE, screen.findViewById(R.id.viewHist).getVisibility());
        // This is the server's default order for the five hits; the sort checks below compare
        // against it.
        assertEquals("Apex X1 Smartphone\n¥1999.00\nApex X1 Lite\n¥1299.00\nCorvid Pro 5G\n¥3499.00\n"
                + "Apex Buds Wireless Earphones\n¥299.00\nCorvid Studio Headphones\n¥899.00\n", list(screen));

        // The price tab sorts ascending, a second tap descending.
        screen.findViewById(R.id.relSortOrder).performClick();
        // Ascending price starts at ¥299.00 (Apex Buds), and descending starts at ¥3499.00 (Corvid
        // Pro 5G).
        waitFor(() -> list(screen).startsWith("Apex Buds"));
        screen.findViewById(R.id.relSortOrder).performClick();
        waitFor(() -> list(screen).startsWith("Corvid Pro 5G"));

        // The filter offers the brands and categories of the hits; each pick narrows what the server returns.
        screen.findViewById(R.id.tvFilter).performClick();
        // The filter opens as a dialog; its options are read from the dialog's decor view after a
        // short settle.
        Dialog filter = ShadowDialog.getLatestDialog();
        settle(200);
        // Categories come first, then a Brand header and the brands, all drawn from the current
        // hits.
        assertTrue(visibleText(filter.getWindow().getDecorView()).contains(
                "5G phones\nEveryday phones\nEarbuds\nOver-ear\nBrand\nApex\nCorvid\n"));
        withText(filter.getWindow().getDecorView(), "Corvid").performClick();
        filter.findViewById(R.id.tvNotarize).performClick();
        // Picking Corvid keeps its two items. On the second opening Over-ear is added and both
        // picks apply together, leaving only the ¥899.00 headphones, so the brand choice survives
        // the reopening.
        waitFor(() -> list(screen).equals("Corvid Pro 5G\n¥3499.00\nCorvid Studio Headphones\n¥899.00\n"));

        screen.findViewById(R.id.tvFilter).performClick();
        settle(200);
        withText(filter.getWindow().getDecorView(), "Over-ear").performClick();
        filter.findViewById(R.id.tvNotarize).performClick();
        waitFor(() -> list(screen).equals("Corvid Studio Headphones\n¥899.00\n"));
    }

    @Test
    public void theSalesTabListsBySalesOnTheServer() {
        // The screen is built directly, without going through the home page.
        SearchAct screen = Robolectric.buildActivity(SearchAct.class).setup().get();
        search(screen, "phone");
        waitFor(() -> list(screen).contains("Corvid Studio Headphones"));
        waitForQuietServer();
        // Fewest sales first, a second tap most first; by price the order would differ.
        screen.findViewById(R.id.relSalesVolume).performClick();
        // Ascending sales ends with Apex Buds at ¥299.00, which ascending price would put first,
        // so this order can only come from sales.
        waitFor(() -> list(screen).equals("Corvid Studio Headphones\n¥899.00\nCorvid Pro 5G\n¥3499.00\n"
                + "Apex X1 Lite\n¥1299.00\nApex X1 Smartphone\n¥1999.00\nApex Buds Wireless Earphones\n¥299.00\n"));
        screen.findViewById(R.id.relSalesVolume).performClick();
        // Descending sales starts with Apex Buds and then Apex X1 Smartphone, the reverse of the
        // tail above.
        waitFor(() -> list(screen).startsWith("Apex Buds Wireless Earphones\n¥299.00\nApex X1 Smartphone\n"));
    }

    @Test
    public void aWordThatMatchesNothingShowsTheEmptyState() {
        SearchAct screen = Robolectric.buildActivity(SearchAct.class).setup().get();
        search(screen, "teapot");
        // The empty-state text is shown inside crvData while its inner recycler_view is hidden.
        waitFor(() -> list(screen).contains(screen.getString(R.string.data_empty)));
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void priceFilterWithMaxBelowMinIsRefused() {
        SearchAct screen = Robolectric.buildActivity(SearchAct.class).setup().get();
        search(screen, "apex");
        waitFor(() -> list(screen).contains("Apex Buds"));
        waitForQuietServer();
        screen.findViewById(R.id.tvFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        settle(200);
        ((EditText) filter.findViewById(R.id.etPriceMin)).setText("1000");
        ((EditText) filter.findViewById(R.id.etPriceHighest)).setText("500");
        filter.findViewById(R.id.tvNotarize).performClick();
        settle(300);
        // A minimum of 1000 against a maximum of 500 is refused with a toast, and the list stays
        // unfiltered.
        assertEquals("The highest price can't be lower than the lowest price", toastText());
        ((EditText) filter.findViewById(R.id.etPriceMin)).setText("500");
        ((EditText) filter.findViewById(R.id.etPriceHighest)).setText("1500");
        filter.findViewById(R.id.tvNotarize).performClick();
        // The bounds 500–1500 keep only Apex X1 Lite at ¥1299.00. Apex Buds at ¥299.00 falls below
        // the range, and Apex X1 Smartphone at ¥1999.00 falls above it.
        waitFor(() -> list(screen).equals("Apex X1 Lite\n¥1299.00\n"));
        // A lone decimal point is no price: it sets no bound, as an empty field does.
        screen.findViewById(R.id.tvFilter).performClick();
        settle(200);
        ((EditText) filter.findViewById(R.id.etPriceMin)).setText(".");
        ((EditText) filter.findViewById(R.id.etPriceHighest)).setText("500");
        filter.findViewById(R.id.tvNotarize).performClick();
        // With "." as the minimum and 500 as the maximum, only the upper bound applies, leaving
        // Apex Buds at ¥299.00; there is no refusal either, since no lower price is compared.
        waitFor(() -> list(screen).equals("Apex Buds Wireless Earphones\n¥299.00\n"));
    }

    @Test
    public void historyIsKeptForTheNextSearchAndCleared() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nviCategory).performClick();
        waitFor(() -> main.findViewById(R.id.category_left) != null);
        // The lookup is scoped to the category fragment's view because MainActivity also holds the
        // home page's view with the same home_search_layout id.
        View categoryTab = main.getSupportFragmentManager().findFragmentByTag(CategoryFragment.class.getName()).getView();
        categoryTab.findViewById(R.id.home_search_layout).performClick();
        SearchAct first = startNext(SearchAct.class);
        // With no stored history, the panel starts with the recommended-searches label.
        assertTrue(history(first).startsWith(first.getString(R.string.search_recom)));
        search(first, "chair");
        waitFor(() -> list(first).contains("Northwind Ergonomic Chair"));
        search(first, "vacuum");
        waitFor(() -> list(first).contains("Northwind Robot Vacuum"));
        first.finish();

        // Because this is a new SearchAct built after the first one finished, the history shown
        // must have been kept outside the first instance.
        SearchAct again = Robolectric.buildActivity(SearchAct.class).setup().get();
        // Words follow the header and the clear label, oldest first: chair, then vacuum.
        assertEquals(again.getString(R.string.search_hist) + "\n" + again.getString(R.string.label_clear) + "\nchair\nvacuum\n",
                history(again));
        // A history word searches again.
        withText(again.findViewById(R.id.fblHist), "vacuum").performClick();
        waitFor(() -> list(again).contains("Northwind Robot Vacuum"));

        // Clearing removes the words and hides the clear button. The third instance below shows
        // the recommended label again, so the clearing was kept too.
        again.findViewById(R.id.tvClear).performClick();
        assertFalse(history(again).contains("chair"));
        assertEquals(View.GONE, again.findViewById(R.id.tvClear).getVisibility());
        SearchAct third = Robolectric.buildActivity(SearchAct.class).setup().get();
        assertTrue(history(third).startsWith(third.getString(R.string.search_recom)));
    }
}
