// The desk's content page (DeskRigidWebView): the app hands it the HTML to show once the page has loaded.
function setContent(content) {
    document.getElementById('webContent').innerHTML = content;
    DeskWebInterface.onContentLoaded();
}

// A ticket's thread (setTicketContent registers no DeskWebInterface).
function setTicketContent(content) {
    document.getElementById('webContent').innerHTML = content;
}

function showOrHideBlockContent() {
    var option = document.getElementById('showhideoption');
    option.style.display = option.style.display === 'none' ? 'block' : 'none';
}
