/*
 * Pairs an item with a start, a tag and an end that can be filled in after creation, and turns it
 * into an ImmutableRange once the end is known. Integer.MIN_VALUE marks an unset end. The
 * int-first constructor stores it when flags has the 4 bit set, and gives an empty tag.
 */
package unnamed;

public final class MutableRange
{
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public MutableRange( Object item, int start, int end, String tag )
    {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /**
     * A set end wins and i is only the fallback. With end = MIN_VALUE and i = 10 the result ends
     * at 10; with end 5 and i 10 it ends at 5; if both are MIN_VALUE, the Item.end error is
     * raised.
     */
    public final ImmutableRange toImmutableRange( int i )
    {
        if( end != Integer.MIN_VALUE )
            i = end;

        if( !( i != Integer.MIN_VALUE ) )
            StateErrors.throwIllegalState( "Item.end should be set first" );

        return new ImmutableRange( item, start, i, tag );
    }

    @Override
    public final boolean equals( Object other )
    {
        if( this == other ) return true;
        if( !( other instanceof MutableRange ) ) return false;

        MutableRange that = (MutableRange) other;
        if( !so2.i( item, that.item ) ) return false;
        if( start != that.start ) return false;
        if( end != that.end ) return false;
        if( !so2.i( tag, that.tag ) ) return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Folds item, start and end through HashCodeUtil.combine with factor 31, then adds the
        // tag's hash.
        int hash = (item == null ? 0 : item.hashCode()) * 31;
        hash = HashCodeUtil.combine( start, hash, 31 );
        hash = HashCodeUtil.combine( end, hash, 31 );
        return tag.hashCode() + hash;
    }

    @Override
    public final String toString()
    {
        return HashCodeUtil.finishWith(
                new StringBuilder( "MutableRange(item=" ).append( item )
                                                         .append( ", start=" ).append( start )
                                                         .append( ", end=" ).append( end )
                                                         .append( ", tag=" ),
                tag, ')'
        );
    }

    public MutableRange( int start, int end, int flags, Object item )
    {
        this( item, start, ( flags & 4 ) != 0 ? Integer.MIN_VALUE : end, "" );
    }
}
