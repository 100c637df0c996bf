// Stand-in for IAB OMID's tree-walker state provider (OMID is not served): holds the last
// published state that tasks.EventTask compares against and tasks.ClearListenerTask clears.
package app.holder;

public class StateHolder {
    public Object state;
}
