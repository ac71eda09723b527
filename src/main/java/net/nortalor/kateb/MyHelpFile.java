package net.nortalor.kateb;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.EventQueue;
import java.awt.Font;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * A frame showing the bundled help page.
 */
public class MyHelpFile extends JFrame
{
    private JFrame aFrame;

     private JEditorPane myEditor;

    private JScrollPane myScroll;
        
    /** Creates a new instance of MyHelpFile */
    public MyHelpFile()
    {

        // Applies to frames created after this call, including this one.
        JFrame.setDefaultLookAndFeelDecorated(true);
        initComponents();        
        
        
    }
    
    
    
    private void initComponents()
    {
        setTitle("مساعدة");
        URL url;
        Font f1 = new Font("Arial", Font.BOLD, 16);
        try
        {
            url = getClass().getResource("/res/help.html");
            
            // A missing resource gives a null URL, which setPage reports through IOException.
            myEditor = new JEditorPane();
            myEditor.setBackground(new Color(153, 204, 255));
            myEditor.setEditable(false);
            myEditor.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            myEditor.setFont(f1);
            myEditor.setPage(url);
           
        }
        catch (IOException ex)
        {
            // After an IOException, myEditor stays empty and the frame shows no page.
            JOptionPane.showMessageDialog(aFrame, ex.getMessage());
            ex.printStackTrace();
        }
        
        
        
        
        myScroll = new JScrollPane(myEditor);
        
        this.setSize(730, 500);
        
        
        
        this.setIconImage (getToolkit().getImage (getClass().getResource("/res/kateb1.png")));
        this.setResizable(false);
        this.setFont(f1);
        
        getContentPane().add(myScroll);
        // Hides instead of disposing, so Kateb can show the same frame again through setVisible.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                // Standalone launch on the event dispatch thread.
                new MyHelpFile().setVisible(true);
            }
        });
    }
    
}
