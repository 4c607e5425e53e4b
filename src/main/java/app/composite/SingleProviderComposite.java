/*
 * Adapts one UserDataRepository into the list-taking AddAddressBaseBinding constructor by wrapping
 * it in a fixed-size, single-element list.
 */
package app.composite;

import base.AddAddressBaseBinding;
import java.util.Arrays;

public final class SingleProviderComposite extends AddAddressBaseBinding {
    public SingleProviderComposite(UserDataRepository repository) {
        super(Arrays.asList(repository));
    }
}
