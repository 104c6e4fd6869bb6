/*
 * Builds the main window, with the graph view in the centre and a toolbar above it. The toolbar
 * holds a step label, a date field, navigation buttons and a zoom slider. The buttons call
 * NewMain's static stepping methods. Play clears the shared static pause flag and starts a
 * ThreadPlay, which keeps stepping until Pause sets the flag again or the file ends. The slider
 * and the mouse wheel both set the camera's view percent.
 */
package RenviNia;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.graphstream.ui.geom.Point3;
import org.graphstream.ui.swingViewer.View;

public class MyJframe extends JFrame implements ChangeListener{

	
	/**
	 * Holds the wheel zoom as a camera view fraction; ZoomListener keeps it within 0.01..1.
	 */
	static float zoomLevel = 1.0f;
    /**
     * Sets the slider range; INIT 100 maps to a view percent of 1.0.
     */
    static final int MIN = 1, MAX = 199, INIT = 100;
	private JButton JBGoTo = new JButton("Go To");
	private JButton JBNext = new JButton(">");
	private JButton JBPrev = new JButton("<");
	private JButton JBPause = new JButton("||");
	private JButton JBPlay = new JButton("|>");
	public JTextField theDate = new JTextField("");
	private View theView;
	/**
	 * Sets how many milliseconds ThreadPlay sleeps between steps.
	 */
	public static int slowness = 150;
	/**
	 * ThreadPlay reads this on each loop. It starts true, so nothing plays until Play is pressed.
	 */
	public static boolean pause = true;
	/**
	 * Static so that NewMain.showStep can update it.
	 */
	static JLabel JLcurrentStep = new JLabel("STEP : 0");
	
	public MyJframe(View graphView){
		theView = graphView;
		this.getContentPane().setLayout(new BorderLayout());
		this.add(graphView,BorderLayout.CENTER);
		
		JPanel top = new JPanel();		

		top.add(JLcurrentStep);
		top.add(theDate);
		top.add(JBGoTo);
		top.add(JBNext);
		top.add(JBPrev);
		top.add(JBPause);
		top.add(JBPlay);
		
        JSlider zoom = new JSlider(JSlider.HORIZONTAL, MIN, MAX, INIT);
        zoom.addChangeListener(this);
       
        top.add(zoom);
		theDate.setColumns(10);
		
		
		JBNext.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				NewMain.processNextStep();
			}
		});
		JBGoTo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				NewMain.goToDate(theDate.getText());
			}
		});
		JBPrev.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Going back replays the file from the start up to the previous step.
				MyJframe.this.updateStepDisplayBackWard();
			}
		});
		
		JBPause.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {			
				MyJframe.pause = true;
			}
		});
		
		JBPlay.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The flag is cleared before the thread starts, so the thread's loop condition
				// passes.
				MyJframe.pause = false;
				MyJframe.this.play();
			}
		});
		
		this.add(top, BorderLayout.NORTH);		
		this.addMouseWheelListener(new ZoomListener());

		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.pack();
		this.setSize(800,600);
		this.setVisible(true);
	}
		
	private void updateStepDisplayBackWard(){
		NewMain.undoLastOperation();
	}
	
	public void play(){
		ThreadPlay t = new ThreadPlay();
		t.start();
	}

    /**
     * Below 100, the view percent is val/100, for example 50 → 0.5, which zooms in. From 100 up it
     * is 1 + (val-100)/100, for example 150 → 1.5 and 199 → 1.99, which zooms out.
     */
    public void stateChanged(ChangeEvent e) {
        JSlider source = (JSlider) e.getSource();
        int val = source.getValue();
        if (val<INIT) {
            theView.getCamera().setViewPercent(val / 100.0);
        } else {
            int valint = Math.abs(INIT - val);
            theView.getCamera().setViewPercent(1 + valint / 100.0);
        }
    }

	public class ZoomListener implements MouseWheelListener {

	    public void mouseWheelMoved(MouseWheelEvent event) {
	        float previousZoomLevel = zoomLevel;
	        // Each wheel notch shifts the level by 0.01, and the result is clamped to [0.01,1].
	        zoomLevel = Math.max(0.01f, zoomLevel + ((float) event.getWheelRotation() / 100));
	        zoomLevel = Math.min(1f, zoomLevel);

	        // The cursor's position in graph units is taken before the zoom changes.
	        Point3 cursorPosition = theView.getCamera().transformPxToGu(event.getX(), event.getY());
	        theView.getMousePosition();
	        theView.getCamera().setViewPercent(zoomLevel);
	        float zoomFactor = previousZoomLevel - zoomLevel;

	        // Moves the view centre toward the cursor by the zoom change, scaled by (2 -
	        // zoomLevel)². For example, going from 0.5 to 0.49 gives a factor of 0.01; with 1.51²
	        // = 2.28, the interpolation factor is 0.977. The new centre then lies 97.7% of the way
	        // from the cursor to the old centre. Zooming out gives a factor above 1, which moves
	        // the centre away from the cursor.
	        Point3 toMove = cursorPosition.interpolate(theView.getCamera().getViewCenter(), 1 - (zoomFactor * ((1 + (1 - zoomLevel)) * (1 + (1 - zoomLevel)))));

	        theView.getCamera().setViewCenter(toMove.x, toMove.y, toMove.z);
	    }
	}
	
}
