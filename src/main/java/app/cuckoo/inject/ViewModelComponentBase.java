package app.cuckoo.inject;

import hilt.GeneratedComponent;
import viewmodel.ViewModelFactory;

/**
 * Abstract base that exposes the view-model factories entry point as a component.
 */
public abstract class ViewModelComponentBase implements ViewModelFactory.FactoriesEntryPoint, GeneratedComponent {
}
