/*
 * Empty class with no fields or methods.
 */
package easy.language.app;

public class DataBindingInfo {

}
