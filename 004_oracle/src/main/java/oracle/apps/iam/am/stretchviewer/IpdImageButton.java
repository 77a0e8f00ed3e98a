package oracle.apps.iam.am.stretchviewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

import oracle.apps.iam.am.stretchviewer.stretch.ImageButton;

public class IpdImageButton extends ImageButton
{
  public static final String RCS_ID = "$Header: IpdImageButton.java 115.2 2001/05/24 21:06:58 jdoe noship $";

  //TO DO: make some of these configurable.
  String  buttonText;
  Graphics paintGraphicsContext;

  //Added to create bubble tool tips
  Canvas mCanvas;

  private boolean m_mouseInside=false;
  //Fields to determine where the ToolTip should be displayed. 
  private int m_mouseX=0;
  private int m_mouseY=0;
  
  ////////////////////////////
  public
  IpdImageButton (Graphics g)
  {
    super();
    buttonText = "";
    paintGraphicsContext = g;
  }

  public
  IpdImageButton (String path, Canvas cv)
  {
    super (path);
    paintGraphicsContext = cv.getGraphics();

    mCanvas = cv;
  }

  public
  IpdImageButton (Image image, Canvas cv)
  {
    super ( image );
    paintGraphicsContext = cv.getGraphics();

    mCanvas = cv;
  }

  ////////////////////////////////////////////////////

  /**
   Text Methods
  */

  public void
  setButtonText (String pbuttonText)
  {
    buttonText = pbuttonText;
  }

  public String
  getButtonText ()
  {
    return buttonText;
  }

  public void
  setButtonTextGraphics(Graphics g)
  {
    paintGraphicsContext = g;
  }


  //Added .. bubble help.
  public void showBubbleHelp(Graphics g)
  {
    paintGraphicsContext = g;

    if ((paintGraphicsContext != null) && (buttonText != null) && (!buttonText.equals("")))
    {
      Font moveFont = new Font("Arial", Font.PLAIN, 10);
      Color bubbleHelpColor = new Color(255, 255, 204);
      int len = 0;
      int ht = 0;
      paintGraphicsContext.setFont(moveFont);

      FontMetrics fm = paintGraphicsContext.getFontMetrics();
      
      len = fm.stringWidth(buttonText);
      ht = fm.getHeight();

      //draw black rectangle containing button text
      paintGraphicsContext.setColor(Color.black);
      paintGraphicsContext.drawRect(m_mouseX - (len + 1), m_mouseY - 1, len + 5, ht + 7);
        
      //Draw the background in ToolTip yellow
      paintGraphicsContext.setColor(bubbleHelpColor);
      paintGraphicsContext.fillRect(m_mouseX - len, m_mouseY,len + 4, ht + 6);
        
      //draw the text for the button
      paintGraphicsContext.setColor(Color.black);
      paintGraphicsContext.drawString(buttonText,  m_mouseX - len + 2, m_mouseY + ((ht + 6) / 2));
    }//end if not null.
  }  // end showBubbleHelp

public void processMouseEvent(MouseEvent e)
{  switch  (e.getID())
    {
	case MouseEvent.MOUSE_ENTERED :
	  m_mouseX = (mCanvas != null ? mCanvas.getSize() : getSize()).width - e.getX();//default bottom right position of tooltip
	  m_mouseY = e.getY();
	  repaint();
	  m_mouseInside=true;
	  break;
	case MouseEvent.MOUSE_EXITED :
	  m_mouseInside=false;
	  repaint();
	  if (mCanvas != null)
	    mCanvas.repaint();
	  break;
    }
  super.processMouseEvent(e);
}
  public void
  paint (Graphics g)
  {
    super.paint(g);
    
    if(m_mouseInside)
    {
       //bubble help, on the canvas, or without one on the graphics given at construction.
      Graphics bubbleGraphics = (mCanvas != null) ? mCanvas.getGraphics() : paintGraphicsContext;
      showBubbleHelp(bubbleGraphics);
      if (bubbleGraphics != null && mCanvas != null)
      {
        bubbleGraphics.dispose();
      }
    }
    else if (mCanvas != null)
    {
       mCanvas.repaint();
    }
  }//end paint



} // end class IpdImageButton
