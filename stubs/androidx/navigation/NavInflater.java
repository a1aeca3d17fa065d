/*
 * Builds the graph tree with a stack of open elements; unlike AndroidX, it reads no action options
 * such as popUpTo, and every element other than navigation or action, argument and deepLink
 * included, becomes a plain destination.
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import com.none.tom.exiferaser.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Stand-in for AndroidX Navigation's NavInflater (an AAR only): a graph from an XML resource. Its
 * navigation elements are graphs (android:id, app:startDestination) holding fragment and dialog
 * elements (android:id, android:name the fragment class) and nested graphs; action elements
 * (android:id, app:destination) belong to the element around them.
 */
public final class NavInflater {
    private final Context context;

    public NavInflater(Context context) {
        this.context = context;
    }

    public NavGraph inflate(int graphResId) {
        NavGraph root = null;
        ArrayDeque<NavDestination> open = new ArrayDeque<>();
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                boolean action = "action".equals(parser.getName());
                if (event == XmlPullParser.END_TAG && !action) {
                    open.pop();
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                TypedArray a = context.getResources().obtainAttributes(parser, R.styleable.Navigation);
                int id = a.getResourceId(R.styleable.Navigation_android_id, 0);
                if (action) {
                    open.peek().putAction(id, a.getResourceId(R.styleable.Navigation_destination, 0));
                } else {
                    NavDestination node;
                    if ("navigation".equals(parser.getName())) {
                        node = new NavGraph(id);
                        ((NavGraph) node).startDestId = a.getResourceId(R.styleable.Navigation_startDestination, 0);
                    } else {
                        node = new NavDestination(id, a.getString(R.styleable.Navigation_android_name));
                    }
                    if (open.isEmpty()) {
                        root = (NavGraph) node;
                    } else {
                        ((NavGraph) open.peek()).addDestination(node);
                    }
                    open.push(node);
                }
                a.recycle();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read the navigation graph " + graphResId, e);
        }
        return root;
    }
}
