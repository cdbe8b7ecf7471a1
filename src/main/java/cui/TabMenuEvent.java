package cui;

/** The event a tab stands for, carried by its AlmanacTabView. */
public class TabMenuEvent {
}
