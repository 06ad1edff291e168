/*
 * List iterator serving either a slice of an array or one element. Bounds checks come from
 * IndexedListIterator's hasNext and hasPrevious, and each mode reads source differently.
 */
package unnamed;

// Mode 0 walks an array, mode 1 yields one single value.
public final class SingleOrArrayIterator extends IndexedListIterator {
    public final int mode;
    public final Object source;

    /**
     * size bounds the walk, so slots at or past it are never read, e.g. size 2 over a length-5
     * array yields two items.
     */
    public SingleOrArrayIterator(int index, int size, Object[] elements) {
        super(index, size);
        this.mode = 0;
        this.source = elements;
    }

    /**
     * Size 1: at index 0 next succeeds once, and at index 1 previous succeeds once.
     */
    public SingleOrArrayIterator(int index, Object element) {
        super(index, 1);
        this.mode = 1;
        this.source = element;
    }

    @Override
    public Object next() {
        switch (this.mode) {
        case 0: {
            Object object;
            if (this.hasNext()) {
                // Reads at index and then moves past it, so index sits just after the last element
                // returned.
                object = ((Object[])this.source)[this.index++];
            } else {
                object = null;
                IterationErrors.noSuchElement();
            }
            return object;
        }
        
        default:
        if (this.hasNext()) {
            this.index++;
        } else  {
        	IterationErrors.noSuchElement();
        	
        	return null;
        }
        
        return this.source;
        }
    }

    @Override
    public Object previous() {
        switch (this.mode) {
        case 0: {
            Object object;
            if (this.hasPrevious()) {
                Object[] objectArray = (Object[])this.source;
                // Pre-decrement means previous returns the same element the last next returned,
                // e.g. a[2] then a[2] again.
                object = objectArray[--this.index];
            } else {
                object = null;
                IterationErrors.noSuchElement();
            }
            return object;
        }
        
        default:
            if (this.hasPrevious()) {
                // Moves index only between 0 and 1, and returns the same element in either
                // direction.
                this.index--;
            } else  {
            	IterationErrors.noSuchElement();
            	
            	return null;
            }
            
            return this.source;
        }
    }
}
