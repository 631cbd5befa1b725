/* Stand-in for an index-based iterator over a list (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package collections;

import java.util.Iterator;
import java.util.List;

public class IndexIterator implements Iterator<Object> {
    private final List<?> list;
    private int index;

    public IndexIterator(List<?> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
