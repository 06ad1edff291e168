/*
 * Acts as a Kotlin zero-argument function whose `invoke` branches on a fixed integer `index`, so
 * one class serves as many different factories and lazy initializers. Depending on the index, it
 * builds a default instance, reads a shared holder, makes a fresh holder or UUID, builds an object
 * descriptor, or assembles a list of service providers. The index is set once at construction, and
 * each call reruns its branch. Case 14 nests instances with index 6 as lazy providers.
 */
package unnamed;

import com.ralbenex.accountservices.PrivacyAgreementManager;
import com.ralbenex.accountservices.local.ProductCacheV2;
import com.ralbenex.accountservices.logic.MemKt;
import com.ralbenex.accountservices.logic.compose.mem.MemPurchaseLauncher;
import com.ralbenex.accountservices.logic.quick.PrivacyDialog;
import com.ralbenex.accountservices.netV2.ServerV2API;
import com.ralbenex.accountservices.proxy.PurchaseUtil;
import com.ralbenex.accountservices.remote.ServerAPI;
import com.ralbenex.accountservices.servicesV2.ScanQrCodeLoginServicesV2;
import com.obdefen.engineeringcamera.activity.PutOnRecordActivityKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    /**
     * Selects the branch `invoke` runs; any value outside 0 to 28 falls to the default branch.
     */
    public final int index;

    /**
     * The `owner` argument is not read; the index is fixed at 5, so these instances always take
     * the descriptor branch.
     */
    public IndexedSupplier(Owner owner) {
        this.index = 5;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return MemKt.createDefault();
            case 1:
                return MemPurchaseLauncher.createDefault();
            case 2:
                // A new random UUID is made on each call, so callers that want one stable id must
                // cache the result.
                return UUID.randomUUID();
            case 3:
                return UserManager.userState;
            case 4:
                return MemberManager.productShow;
            case 5: {
                // Descriptor for the "kotlin.Unit" object, built with no type parameters
                DescriptorKind kind = DescriptorKind.OBJECT;
                TypeDescriptor[] typeParameters = new TypeDescriptor[0];
                // The name is a non-blank literal and the kind is OBJECT, so both checks fail and
                // the builder branch runs; the null below is reached only if `illegalArgument`
                // returns.
                if (TextUtil.isBlank("kotlin.Unit")) {
                    Checks.illegalArgument("Blank serial names are prohibited");
                } else if (kind == DescriptorKind.CLASS) {
                    Checks.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                    // The element count is read from the builder's element names list, to which
                    // nothing is added here.
                    return new DescriptorImpl("kotlin.Unit", kind, builder.elementNames.size(), ArrayUtil.toList(typeParameters), builder);
                }
                return null;
            }
            case 6: {
                ListBuffer listBuffer = new ListBuffer();
                return new MutableHolder(listBuffer);
            }
            case 7:
                return new EmptyValue();
            case 8: {
                MainDispatcher main = DispatcherHolder.main;
                return ImmediateDispatcherHolder.immediate;
            }
            case 9:
                return PrivacyAgreementManager.isChineseLocale();
            case 10:
                return PrivacyDialog.showPrivacyDialog();
            case 11:
                return ProductCacheV2.openCache();
            case 12:
                return PurchaseUtil.getInstance();
            case 13:
                return PutOnRecordActivityKt.createDefault();
            case 14: {
                // Only the number of sorted entries matters: each one yields a ProviderEntry with
                // its own lazy provider backed by index 6. For example, three entries give three
                // entries, each with a separate MutableHolder.
                List sorted = CollectionUtil.sortedWith((List) ServiceLists.primary.getValue(), new ComparatorById(23));
                ArrayList arrayList = new ArrayList<>();
                int size = sorted.size();
                for (int i = 0; i < size; i++) {
                    LazyProvider lazyProvider = new LazyProvider(new IndexedSupplier(6));
                    ClassRef classRef = Reflections.factory.classRef(ProvidedService.class);
                    arrayList.add(new ProviderEntry(lazyProvider, classRef));
                }
                return arrayList;
            }
            case 15: {
                List sorted2 = CollectionUtil.sortedWith((List) ServiceLists.secondary.getValue(), new ComparatorById(24));
                ArrayList arrayList2 = new ArrayList<>();
                // Only an empty sorted secondary list gives a result, a new empty list; any
                // element leads to `ServiceErrors.raise`.
                if (sorted2.size() <= 0) {
                    return arrayList2;
                }
                ServiceErrors.raise();
                return null;
            }
            case 16:
                return new EmptyRegistry();
            case 17:
                return new MapHolder(new LinkedHashMap<>());
            case 18: {
                ContextKey contextKey = ContextKeys.DEFAULT;
                return null;
            }
            case 19:
                return ScanQrCodeLoginServicesV2.createDefault();
            case 20:
                // A new counter starting at zero is made on each call.
                return new IntHolder(0);
            case 21:
                // A new holder starting at one is made on each call.
                return new LongHolder(1L);
            case 22: {
                ResponseConverterFactory responseConverterFactory = ClockHolder.converterFactory;
                return null;
            }
            case 23:
                return ServerAPI.createDefault();
            case 24:
                return com.ralbenex.accountservices.net.ServerAPI.createApi();
            case 25:
                return com.ralbenex.accountservices.net.ServerAPI.createClient();
            case 26:
                return ServerV2API.initBuriedPoint();
            case 27:
                return ServerV2API.createApi();
            case 28: {
                Iterator iterator;
                try {
                    // Any failure while building the iterator is rethrown as
                    // ServiceConfigurationError with the original cause attached.
                    iterator = Arrays.asList(new ServiceClass[]{new ServiceClass()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // The iterator is wrapped in a sequence that can be walked only once, then copied
                // into a list before `ServiceLoaderFlow.of`. This branch yields one ServiceClass.
                SequenceSource source = new SequenceSource(4, iterator);
                return ServiceLoaderFlow.of(SequenceUtil.toList(new OnceSequence(source)));
            }
            default: {
                Iterator iterator;
                try {
                    // Any index not matched above takes this same path with an empty array, giving
                    // an empty provider list.
                    iterator = Arrays.asList(new ExtensionService[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                SequenceSource source = new SequenceSource(4, iterator);
                return ServiceLoaderFlow.of(SequenceUtil.toList(new OnceSequence(source)));
            }
        }
    }

    /**
     * Used by case 14 with index 6, and by any caller that picks a branch directly.
     */
    public IndexedSupplier(int i) {
        this.index = i;
    }
}
