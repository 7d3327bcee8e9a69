/*
 * Evaluates an attribute comparison against the current node by walking the TextNode entries
 * linked from its root, then pushes a Boolean result to the context's dispatcher. Operator 0 tests
 * for any text equal to name, and any other operator tests for any text different from name.
 */
package xpath;

import app.camera.dispatch.CallbackDispatcher;

import dom.ConcatHelper;
import dom.EvaluationContext;
import dom.Node;
import dom.TextNode;

public final class AttributeEquality extends DeviceSyncManager {

  public final int operator;
  
  public AttributeEquality(final String name, final int operator) {
    super(name, 1);
    this.operator = operator;
  }

  @Override
  public final void evaluate(final EvaluationContext context) throws XPathException {
    final int operator = this.operator;
    final CallbackDispatcher dispatcher = context.dispatcher;
    Boolean t = null;
    switch (operator) {
    case 0: {
      
        Object current = context.current;
        // Only ConcatHelper values have a root chain, so any other current value aborts evaluation
        // and reports the context position.
        if (!(current instanceof ConcatHelper)) {
          throw new XPathException(context.position,
              "Cannot test attribute of document");
        }
        Node n = ((ConcatHelper) current).root;
        while (n != null) {
          if (n instanceof TextNode
              && ((TextNode) n).text.toString().equals(name)) {
            t = EvaluationContext.TRUE;
            break;
          }
          n = n.next;
        }
        if (t == null) {
          t = EvaluationContext.FALSE;
        }
      dispatcher.updateState(t);
    }
    
      break;
      default: {
        Object current = context.current;
        if (!(current instanceof ConcatHelper)) {
          throw new XPathException(context.position,
              "Cannot test attribute of document");
        }
        Node n = ((ConcatHelper) current).root;
        // Example: texts a and b with name a give TRUE, since b differs. An empty chain, or one
        // holding only a, gives FALSE.
        while (n != null) {
          if (n instanceof TextNode
              && !((TextNode) n).text.toString().equals(name)) {
            t = EvaluationContext.TRUE;
            break;
          }
          n = n.next;
        }
        if (t == null) {
          t = EvaluationContext.FALSE;
        }
      dispatcher.updateState(t);
    }
    
      break;
    }
      
  }
  
  @Override
  public final String toString() {
    switch (operator) {
    case 0:
      // format is inherited. Operator 0 prints with = and every other value prints with !=.
      return format("=");
    default:
      return format("!=");
    }
  }
}
