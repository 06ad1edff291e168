/*
 * Holds four shared DefaultEntry constants: Integer 4, EmptyValue.instance, Boolean.TRUE and
 * Double 1.0, each built once at class load.
 */
package unnamed;

public abstract class DefaultValues2
{
    public static final DefaultEntry defaultInt = new DefaultEntry( Integer.valueOf( 4 ) );
    public static final DefaultEntry defaultLong = new DefaultEntry( EmptyValue.instance );
    public static final DefaultEntry defaultFlag = new DefaultEntry( Boolean.TRUE );
    public static final DefaultEntry defaultDouble = new DefaultEntry( Double.valueOf( 1.0 ) );
}
