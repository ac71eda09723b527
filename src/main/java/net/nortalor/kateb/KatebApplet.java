package net.nortalor.kateb;

import javax.swing.JApplet;

public class KatebApplet extends JApplet
{
    
    /** Initializes the applet KatebApplet */
    public void init()
    {
        // A single Kateb panel fills the applet.
        add(new Kateb());
    }
    
}
