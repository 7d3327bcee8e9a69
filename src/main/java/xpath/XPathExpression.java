/*
 * Parses a slash-separated path expression into a stack of steps and caches compiled results by
 * their source text. The constructor reads an optional leading / (absolute) or // (descendant),
 * then repeatedly builds a BleSessionState step from the shared tokenizer. After each step the
 * tokenizer must be on /, // or the end of input. clone copies the step list but drops the text,
 * and toString rebuilds and stores the text from the steps when it is missing.
 */
package xpath;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public final class XPathExpression {

  public static final Hashtable CACHE = new Hashtable();
  
  public Stack steps;
  public String expression;
  public boolean absolute;
  
  /**
   * Every caller compiling the same string gets the one shared instance. Holding the Hashtable's
   * lock keeps two threads from both building and storing an instance for the same key. A null
   * expression fails inside Hashtable.get.
   */
  public static XPathExpression compile(String expression) throws XPathException {
    Hashtable cache = CACHE;
    synchronized (cache) {
      XPathExpression r = (XPathExpression) cache.get(expression);
      if (r == null) {
        r = new XPathExpression(expression);
        cache.put(expression, r);
      }
      
      return r;
    }
  }


  public XPathExpression(final String expression) throws XPathException {
    InputStreamReader reader = new InputStreamReader(new
        ByteArrayInputStream(expression.getBytes()));
    steps = new Stack();

    try {
        this.expression = expression;
        Tokenizer tokenizer = new Tokenizer(reader);
        // Giving / its own code as class is what lets the comparisons with tokenizer.next() and
        // tokenizer.current against / below match it.
        tokenizer.charClasses['/'] = '/';
        tokenizer.charClasses['.'] = '.';
        
        // ':' and '_' may appear inside names
        for (char c = ':'; c <= ':'; ++c) {
          tokenizer.charClasses[c] = -3;
        }
        for (char c = '_'; c <= '_'; ++c) {
          tokenizer.charClasses[c] = -3;
        }
        boolean descendant;        
        // next() reads the first token. When it is /, a second / marks the first step as
        // descendant, and the following next() moves the tokenizer onto that step's first token.
        if (tokenizer.next() == '/') {
          absolute = true;
          descendant = false;
          if (tokenizer.next() == '/') {
            descendant = true;
            tokenizer.next();
          }
        }
        else {
          absolute = false;
          descendant = false;
        }
        
        while (true) {
          // Each step consumes its own tokens and leaves current on whatever follows it. The
          // descendant flag applies only to the step about to be built and is reset after every /.
          steps.push(new BleSessionState(this, descendant, tokenizer));
          if (tokenizer.current == '/') {
            descendant = false;
            if (tokenizer.next() == '/') {
              descendant = true;
              tokenizer.next();
            }
          }
          else if (tokenizer.current == -1) {
            break;
          }
          else
            throw new XPathException(this,
                "at end of XPATH expression", tokenizer,
                "end of expression");
        }
    }
    catch (IOException e) {
      // Read failures from the in-memory reader are wrapped, with the IOException kept as the
      // cause.
      XPathException ex = new XPathException(this + " " + e);
      ex.cause = e;
      throw ex;
    }
  }

  public XPathExpression() {
  }

  @Override
  public final Object clone() {
    // Copies the step references into a new Stack, so the copy's list can change without touching
    // this one, while the step objects themselves stay shared. Clearing expression makes toString
    // rebuild it.
    Vector source = steps;
    int count = source.size();
    BleSessionState[] snapshot = new BleSessionState[count];
    Enumeration it = source.elements();
    for (int i = 0; i < count; i++) {
      snapshot[i] = (BleSessionState) it.nextElement();
    }
    
    XPathExpression copy = new XPathExpression();
    copy.steps = new Stack();
    for (int i = 0; i < count; i++) {
      copy.steps.addElement(snapshot[i]);
    }
    
    copy.absolute = absolute;
    copy.expression = null;
    return copy;
  }
  
  @Override
  public final String toString() {
    String s = this.expression;
    if (s == null) {
      Vector source = steps;
      StringBuffer buffer = new StringBuffer();
      
      Enumeration it = source.elements();
      boolean first = true;
      while (it.hasMoreElements()) {
        BleSessionState state = (BleSessionState) it.nextElement();        
        // A / goes before every step but the first, and before the first too when absolute.
        // Descendant steps get a second /. Example: absolute with steps a and descendant b gives
        // /a//b.
        if (!first || absolute) {
          buffer.append('/');
          if (state.descendant) {
            buffer.append('/');
          }
        }
        
        first = false;
        s = state.toString();
        buffer.append(s);
      }
      
      s = buffer.toString();
      // The rebuilt text is stored, so later calls return it without walking the steps.
      this.expression = s;
    }
    
    return s;
  }
}
