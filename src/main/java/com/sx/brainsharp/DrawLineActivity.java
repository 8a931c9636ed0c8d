/*
 * Displays two hellocharts views. The line chart plots points parsed with Gson from an embedded
 * JSON string into LineData objects, with each point's time on the x axis and its orders on the y
 * axis. The pie chart shows six slices with random sizes and colours. Tapping a line point shows
 * its y value in a toast. onCreate builds the line chart first, and that step needs getChartData
 * to fill mDataList before the points are made.
 */
package com.sx.brainsharp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sx.util.LineData;
import com.sx.util.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class DrawLineActivity extends Activity implements
		LineChartOnValueSelectListener {

	/**
	 * Ten entries, and each has equal time and orders, from -20 to 70, so every point lies on the
	 * diagonal y = x.
	 */
	private String json = "{\"orderList\": [{"
			+ "\"time\": -20,\"orders\": -20},{\"time\": -10,\"orders\": -10},{\"time\": 0,\"orders\": 0},{\"time\": 5,\"orders\": 5}"
			+ ",{\"time\": 10,\"orders\": 10},{\"time\": 15,\"orders\": 15},{\"time\": 20,\"orders\": 20},{\"time\": 25,\"orders\": 25}"
			+ ",{\"time\": 50,\"orders\": 50},{\"time\": 70,\"orders\": 70}]}";

	LineChartView mLineChartView;
	PieChartView mPieChartView;
	List<LineData> mDataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		setContentView(R.layout.draw_line_activity);

		initLineChartView();

		initPieChartView();

	}

	private void initLineChartView() {
		mLineChartView = (LineChartView) findViewById(R.id.line_chart);
		// Must run before the loop below, which reads mDataList.
		getChartData();

		List<PointValue> values = new ArrayList();
		for (int i = 0; i < mDataList.size(); i++) {
			// Each LineData becomes a point with x = time and y = orders, kept in JSON order.
			values.add(new PointValue(mDataList.get(i).getTime(), mDataList.get(i).getOrders()));
		}

		List lines = new ArrayList();
		Line line = new Line(values);
		line.setColor(Color.RED);
		line.setShape(ValueShape.CIRCLE);
		line.setStrokeWidth(2);
		line.setPointRadius(6);
		lines.add(line);
		LineChartData data = new LineChartData();
		data.setLines(lines);

		Axis axisX = new Axis(); // X轴
		axisX.setTextSize(10);
		axisX.setTextColor(Color.GRAY);
		data.setAxisXBottom(axisX); // 底部X轴

		Axis axisY = new Axis(); // Y轴
		axisY.setTextSize(10);
		axisY.setTextColor(Color.GRAY);
		data.setAxisYLeft(axisY); // 左侧Y轴

		mLineChartView.setLineChartData(data); // 给图表设置数据
		// Touches on points are routed to onValueSelected in this activity.
		mLineChartView.setOnValueTouchListener(this); // 点击事件监听器
	}

	private void getChartData() {
		// 解析数据
		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the full generic type, so Gson builds LineData
		// elements inside the Result wrapper instead of generic maps.
		Type type = new TypeToken<Result<List<LineData>>>() {
		}.getType();
		mDataList = ((Result<List<LineData>>) gson.fromJson(json, type))
				.getOrderList();
		System.out.println(" mDataList.length()  =====  "+mDataList.size());
	}

	private void initPieChartView() {
		mPieChartView = (PieChartView) findViewById(R.id.pie_chart);

		List<SliceValue> values = new ArrayList();
		// Each slice gets a random value in [15, 45) and a colour from ChartUtils.pickColor, so
		// the pie changes each time the activity is created.
		for (int i = 0; i < 6; i++) { // 绘制6个分类数据
			SliceValue sliceValue = new SliceValue((float) Math.random() * 30
					+ 15, ChartUtils.pickColor());
			values.add(sliceValue);
		}

		PieChartData data = new PieChartData(values);
		data.setHasLabels(true);//显示标签
		data.setHasLabelsOutside(false);//文字位于饼图内侧
		data.setHasCenterCircle(false);//是否是环形显示

		mPieChartView.setPieChartData(data);
	}

	@Override
	public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
		// Shows the selected point's y value, which is that entry's orders.
		Toast.makeText(this, value.getY() + "", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onValueDeselected() {

	}
	
	
	/*** 统计开始 *****/
	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent resume and pause calls are paired with the activity lifecycle for usage
		// statistics.
		MobileAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	/*** 统计结束 *****/

}
