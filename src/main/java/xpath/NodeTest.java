/*
 * Node tests for path steps. Kind 0 reports whether the current node's root chain contains any
 * TextNode, and every other kind reports TRUE without inspecting the node. Each result is pushed
 * to the context's dispatcher.
 */
package xpath;

import app.core.RequestHandler;

import app.camera.dispatch.CallbackDispatcher;

import dom.ConcatHelper;
import dom.EvaluationContext;
import dom.Node;
import dom.TextNode;

public final class NodeTest extends RequestHandler {

  /**
   * Shared instances for the two kinds. toString prints [text()] for kind 0 and an empty string
   * for any other kind.
   */
  public static final NodeTest TEXT_TEST = new NodeTest(0);
  public static final NodeTest NODE_TEST = new NodeTest(1);
  
  public final int kind;
  public NodeTest(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void evaluate(final EvaluationContext context) throws XPathException {
    final int kind = this.kind;
    final CallbackDispatcher dispatcher = context.dispatcher;
    Boolean t = null;
    switch (kind) {
    case 0:
      
        Object current = context.current;
        if (!(current instanceof ConcatHelper)) {
          throw new XPathException(context.position,
              "Cannot test attribute of document");
        }
        Node n = ((ConcatHelper) current).root;
        while (n != null) {
          if (n instanceof TextNode) {
            t = EvaluationContext.TRUE;
            break;
          }
          n = n.next;
        }
        if (t == null) {
          t = EvaluationContext.FALSE;
        }
      dispatcher.updateState(t);
      break;
    default:
      
        // Any node matches, so no ConcatHelper check is made and this branch throws no
        // XPathException.
        t = EvaluationContext.TRUE;
      dispatcher.updateState(t);
      break;
    }
      
  }

  @Override
  public final String toString() {
    switch (kind) {
    case 0:
      return "[text()]";
    default:
      return "";
    }
  }

}
