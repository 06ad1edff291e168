/*
 * Defers one TemplateAdapter call until the action is invoked, holding the adapter and position it
 * needs.
 */
package unnamed;

import com.obdefen.engineeringcamera.adapter.TemplateAdapter;

import kotlin.jvm.functions.Function0;

public final class DeferredCategoryAction implements Function0 {
    public final int kind;
    public final TemplateAdapter adapter;
    public final int position;

    public DeferredCategoryAction(TemplateAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The kind picks which adapter method runs with the stored adapter and position. Kinds 0 to 4
     * each map to one method, and any other value, negative included, runs the default method.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        int position = this.position;
        TemplateAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                return TemplateAdapter.realm$lambda$0(adapter, position);
            case 1:
                return TemplateAdapter.realm$lambda$1(adapter, position);
            case 2:
                return TemplateAdapter.aftMultiPicture$lambda$10(adapter, position);
            case 3:
                return TemplateAdapter.realm_$lambda$7$lambda$6(adapter, position);
            case 4:
                return TemplateAdapter.realm_$lambda$8(adapter, position);
            default:
                return TemplateAdapter.aftMultiPicture_$lambda$4$lambda$3(adapter, position);
        }
    }
}
