/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package easy.language.app.inteface;

public class NotifyEvent {


}
